/*
 * Contract for a chat view that sends messages, takes data and redraws.
 */
package com.solvator.followme.widget.chat;

import java.util.List;

public interface IChartView {

    //发送消息
    void send(ChatMessage msg);

    //设置新数据
    void setData(List list);

    //刷新，重新绘制界面
    void refresh();
}
