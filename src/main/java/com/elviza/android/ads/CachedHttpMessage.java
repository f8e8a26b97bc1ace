/*
 * Returns an HTTP response text kept in a file in the app's files directory, and refreshes that
 * file from the network. When the file exists, its text is returned at once, and a thread fetches
 * the remote text and rewrites the file only if the text differs, so new data shows up on the next
 * call. With no file, the fetch runs on the calling thread, and its result is saved and returned.
 */
package com.elviza.android.ads;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;

class CachedHttpMessage extends HttpMessage {
    private static final String TAG = "CachedHttpMessage";
    private String cacheFileName;
    private Context context;

    CachedHttpMessage(final Context context, final String fileName, final String url)
            throws MalformedURLException {
        super(url);
        this.cacheFileName = fileName;
        this.context = context;
    }

    CachedHttpMessage(final String url) throws MalformedURLException {
        super(url);
    }

    /**
     * Fetches through HttpMessage.getString. When the fetched text equals the cached text, the
     * file is left as it is and the cached text is returned; otherwise the file is overwritten
     * with the fetched text.
     */
    private String saveToCache(File cacheFile, final String cachedResponse) throws IOException {
        String response = super.getString();

        if (cachedResponse != null && response != null && cachedResponse.equals(response)) {
            ChocolateLogger.d(TAG, "no need to save response again (same as cache): " + cachedResponse.length());
            return cachedResponse;
        } else {
            FileWriter out = new FileWriter(cacheFile);
            out.write(response);
            out.flush();
            out.close();
            ChocolateLogger.d(TAG, "saved response into cache: " + (response != null ? response.length() : 0));
            return response;
        }
    }

    @Override
    public String getString() throws IOException {

        // Built from the context and file name given to the three-argument constructor.
        File file = new File(context.getFilesDir().getAbsolutePath() + "/"
                + cacheFileName);
        final StringBuilder response = new StringBuilder(12000);

        if (file.exists()) {
            BufferedReader in = new BufferedReader(new FileReader(file));
            char[] buf = new char[4096];
            int n;
            // Reads the whole file in 4096-char chunks; the builder's capacity is only a starting
            // size.
            while ((n = in.read(buf)) != -1)
                response.append(buf, 0, n);
            in.close();

            final File cacheFile = file;
            // The network fetch runs off the calling thread so the cached text returns without
            // waiting; failures of the fetch are only logged.
            new Thread() {

                @Override
                public void run() {
                    try {
                        saveToCache(cacheFile, response.toString());
                    } catch (Exception e) {
                        ChocolateLogger.e(TAG, "getString() failed: ", e);
                    }
                }
            }.start();

            ChocolateLogger.d(TAG, "returning cached response: " + response.length());
            return response.toString();
        } else {
            ChocolateLogger.d(TAG, "fetching remote data");
            // Passing null as the cached text forces the fetched text to be written.
            return saveToCache(file, null);
        }
    }
}
