/*
 * Downloads the URL on its own thread into a cache file named from the URL's hash, writing a .part
 * file first and renaming it at the end, and posts each callback to the main thread. Unlike the
 * library's RemotePDFViewPager, which is a ViewPager, this class is no view, so it cannot be put
 * in a layout.
 */
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;

/**
 * Stand-in for PdfViewPager's RemotePDFViewPager, which no registry here serves. It shows nothing:
 * creating it downloads the URL on a background thread into a file in the context's cache
 * directory, and reports the progress, then the file's path or the failure, to the listener on
 * the main thread.
 */
public class RemotePDFViewPager {

    private static final int CONNECT_TIMEOUT_MS = 15000;
    private static final int READ_TIMEOUT_MS = 30000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RemotePDFViewPager(Context context, final String url, final DownloadFile.Listener listener) {
        final File destination = new File(context.getCacheDir(),
                "pdf-" + Integer.toHexString(String.valueOf(url).hashCode()) + ".pdf");
        new Thread(() -> download(url, destination, listener), "RemotePDFViewPager").start();
    }

    private void download(String url, File destination, DownloadFile.Listener listener) {
        File partial = new File(destination.getPath() + ".part");
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            if (connection instanceof HttpURLConnection) {
                int code = ((HttpURLConnection) connection).getResponseCode();
                if (code >= 400) {
                    throw new IOException("HTTP " + code + " for " + url);
                }
            }
            final int total = connection.getContentLength();
            int done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[16 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    final int progress = done;
                    mainHandler.post(() -> listener.onProgressUpdate(progress, total));
                }
            }
            if (destination.exists() && !destination.delete() || !partial.renameTo(destination)) {
                throw new IOException("Cannot write " + destination);
            }
            mainHandler.post(() -> listener.onSuccess(url, destination.getAbsolutePath()));
        } catch (final Exception e) {
            partial.delete();
            mainHandler.post(() -> listener.onFailure(e));
        }
    }
}
