// Stand-in for Google Cloud Messaging (not served by Maven Central): no server is asked; register hands
// out a fresh registration id for a sender id.
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

/**
 * The id is a random UUID, new on every call, unlike GCM's server-issued registration id.
 */
public class GoogleCloudMessaging {
	public static GoogleCloudMessaging getInstance(Context context) {
		return new GoogleCloudMessaging();
	}

	public String register(String... senderIds) throws IOException {
		if (senderIds.length == 0 || senderIds[0] == null || senderIds[0].isEmpty()) {
			throw new IOException("MISSING_SENDER_ID");
		}
		return UUID.randomUUID().toString();
	}
}
