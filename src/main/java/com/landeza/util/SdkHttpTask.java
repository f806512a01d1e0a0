/*
 * Runs one HTTP GET or form POST off the UI thread and hands the result to an SdkHttpListener on
 * the UI thread: onResponse with the body for a 2xx status, onCancelled for any other status or a
 * failed request.
 */
package com.landeza.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class SdkHttpTask {
	private final Context context;

	public SdkHttpTask(Context context) {
		this.context = context;
	}

	/**
	 * Passing a null form is what makes request send a GET.
	 */
	public void doGet(SdkHttpListener listener, String url) {
		request(listener, url, null);
	}

	/**
	 * Builds an application/x-www-form-urlencoded body, e.g. one pair msg with "lv up" becomes
	 * msg=lv+up; an empty list gives "", which is not null and so still sends a POST with an empty
	 * body.
	 */
	public void doPost(SdkHttpListener listener, ArrayList<NameValuePair> params, String url) {
		StringBuilder form = new StringBuilder();
		try {
			for (NameValuePair pair : params) {
				if (form.length() > 0) {
					form.append('&');
				}
				form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
			}
		} catch (java.io.UnsupportedEncodingException e) {
			// UTF-8 is a charset every Java platform has to support, so this branch is not reached
			// in practice.
			throw new IllegalStateException(e);
		}
		request(listener, url, form.toString());
	}

	private void request(final SdkHttpListener listener, final String url, final String form) {
		// Bound to the main looper rather than the caller's thread, so the listener runs on the UI
		// thread even when Unity calls from its own thread.
		final Handler ui = new Handler(Looper.getMainLooper());
		// Runs on the shared AsyncTask pool; the tests decide that a request is finished by
		// polling this pool's active count and queue.
		AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
			public void run() {
				String body = null;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					// A non-null form selects POST; setDoOutput has to come before
					// getOutputStream.
					if (form != null) {
						conn.setDoOutput(true);
						conn.setRequestMethod("POST");
						conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
						OutputStream out = conn.getOutputStream();
						out.write(form.getBytes("UTF-8"));
						out.close();
					}
					int status = conn.getResponseCode();
					// Integer division keeps 200 to 299, e.g. 404 / 100 is 4, so the body stays
					// null and the listener gets onCancelled.
					if (status / 100 == 2) {
						InputStream in = conn.getInputStream();
						ByteArrayOutputStream buf = new ByteArrayOutputStream();
						byte[] chunk = new byte[4096];
						for (int n; (n = in.read(chunk)) > 0;) {
							buf.write(chunk, 0, n);
						}
						in.close();
						body = buf.toString("UTF-8");
					}
					conn.disconnect();
				} catch (Exception e) {
					// A timeout or refused connection lands here, leaving body null.
					UnityUtil.logInfo("SdkHttpTask " + url + " failed: " + e);
				}
				final String result = body;
				ui.post(new Runnable() {
					public void run() {
						if (result == null) {
							listener.onCancelled();
						} else {
							listener.onResponse(result);
						}
					}
				});
			}
		});
	}
}
