package es.voghdev.pdfviewpager.library.remote;

/**
 * Stand-in for PdfViewPager's download contract (the library is served by no registry here): only
 * its listener is used.
 */
public interface DownloadFile {

    /** Told on the main thread how a download goes. */
    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        /** @param total the size in bytes, or -1 when the server does not say */
        void onProgressUpdate(int progress, int total);
    }
}
