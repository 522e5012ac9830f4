/*
 * Stand-in for the Google Play expansion downloader library
 * (com.google.android.vending.expansion.downloader): the client side of the service binding.
 */
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.os.Messenger;

public interface IStub {

	Messenger getMessenger();

	void connect(Context c);

	void disconnect(Context c);
}
