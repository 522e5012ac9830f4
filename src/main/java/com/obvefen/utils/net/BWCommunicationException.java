/*
 * Checked exception for failed HTTP communication; the two-argument form puts the cause's text
 * into the message instead of chaining it.
 */
package com.obvefen.utils.net;

public class BWCommunicationException extends Exception {

	private static final long serialVersionUID = 2567721059726408371L;

	public BWCommunicationException(String detailMessage) {
		super(detailMessage);
	}

	public BWCommunicationException(String detailMessage, Exception t) {
		super(detailMessage + ":" + t);
	}

	public BWCommunicationException() {
		super();
	}

}
