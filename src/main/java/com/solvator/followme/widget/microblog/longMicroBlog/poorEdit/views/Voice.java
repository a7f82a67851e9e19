/*
 * A BaseContainer subtype whose overrides do nothing: getJsonBean returns null, isEmpty always
 * returns false, and focus, initUI and setType have empty bodies.
 */
package com.solvator.followme.widget.microblog.longMicroBlog.poorEdit.views;

import android.content.Context;

/**
 * 语音录制与播放功能有待完成。
 */
public class Voice extends BaseContainer 
{
    //
    //  外部调用
    //
    public Voice(Context ctx)
    {
        super(ctx);
    }
    
    
    //
    //  对外接口
    //

    @Override
    public Object getJsonBean() 
    {
        return null;
    }

    @Override
    public boolean isEmpty()
    {
        return false;
    }

    @Override
    public void focus() {}

    
    //
    //  内部调用
    //
	@Override
	public void initUI() {}

	@Override
	protected void setType() {}

}
