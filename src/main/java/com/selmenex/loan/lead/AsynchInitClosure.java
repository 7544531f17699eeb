package com.selmenex.loan.lead;

final class AsynchInitClosure implements Runnable {
    @Override
    public void run() {
        AsynchInit.preloadWelcomePicture();
    }
}
