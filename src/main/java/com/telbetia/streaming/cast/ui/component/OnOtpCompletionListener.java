/*
 * Two callbacks: one receives the completed otp string, and the other reports an uncompleted
 * entry.
 */
package com.telbetia.streaming.cast.ui.component;

public interface OnOtpCompletionListener {

    void onOtpCompleted(String otp);

    void onOtpUnCompleted();

}
