package com.selmenex.widgets.specter;

/**
 * 可统计的控件：记录用户首次点击（聚焦）的时间，供埋点使用
 */
public interface MySpecterView {

    /**
     * @return 首次点击时间戳，未点击为 "0"
     */
    String getClickedTime();
}
