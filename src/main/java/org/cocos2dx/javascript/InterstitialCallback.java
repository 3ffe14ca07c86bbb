package org.cocos2dx.javascript;

/**
 * 插屏回调
 */
public interface InterstitialCallback {

    /**
     * 插屏打开
     */
    void adOpened();

    /**
     * 插屏关闭
     */
    void adClosed();
}
