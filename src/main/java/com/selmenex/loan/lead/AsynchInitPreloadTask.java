/*
 * Runnable that init submits to the executor; it calls preloadWelcomePicture.
 */
package com.selmenex.loan.lead;

final class AsynchInitPreloadTask implements Runnable {
    @Override
    public void run() {
        AsynchInit.preloadWelcomePicture();
    }
}
