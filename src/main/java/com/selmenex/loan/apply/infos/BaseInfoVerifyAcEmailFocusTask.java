/*
 * Runnable that scrolls the activity's root scroll view to the email input's top offset, then
 * moves focus into that input.
 */
package com.selmenex.loan.apply.infos;

class BaseInfoVerifyAcEmailFocusTask implements Runnable {
    final BaseInfoVerifyAc activity;

    BaseInfoVerifyAcEmailFocusTask(BaseInfoVerifyAc baseInfoVerifyAc) {
        this.activity = baseInfoVerifyAc;
    }

    @Override
    public void run() {
        this.activity.rootScrollView.setScrollY(this.activity.emailInput.getTop());
        this.activity.emailInput.requestFocus();
    }
}
