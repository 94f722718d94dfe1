/*
 * Fetches the whole body of the first URL passed to execute on a background thread. It then hands
 * that body to the listener on the UI thread together with the request code. Any failure delivers
 * null instead of a body.
 */
package com.evviria.ringtonecutter.httpHandler;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Pair;

import java.net.URL;
import java.util.List;
import java.util.Scanner;

public class AsyncHttpsRequest extends AsyncTask<String, Void, String> {

    CompleteTaskListner listener;
    int requestCode;

    public AsyncHttpsRequest(String message, Context context, List<Pair<String, String>> params,
                             CompleteTaskListner listener, int requestCode, boolean showDialog) {
        this.listener = listener;
        this.requestCode = requestCode;
    }

    @Override
    protected String doInBackground(String... urls) {
        try (Scanner body = new Scanner(new URL(urls[0]).openStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next returns all the text.
            // An empty body leaves no token, so next throws and the method returns null.
            return body.useDelimiter("\\A").next();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        listener.completeTask(result, requestCode);
    }
}
