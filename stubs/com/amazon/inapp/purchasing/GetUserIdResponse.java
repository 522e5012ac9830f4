/*
 * Stand-in for the Amazon in-app purchasing SDK (com.amazon.inapp.purchasing): the answer to a
 * user id request.
 */
package com.amazon.inapp.purchasing;

public class GetUserIdResponse {

	public enum Status {
		SUCCESSFUL, FAILED
	}

	private final String requestId;
	private final Status status;
	private final String userId;

	public GetUserIdResponse(String requestId, Status status, String userId) {
		this.requestId = requestId;
		this.status = status;
		this.userId = userId;
	}

	public String getRequestId() {
		return requestId;
	}

	public Status getStatus() {
		return status;
	}

	public String getUserId() {
		return userId;
	}
}
