/*
 * A horizontally scrolling bar, 50 dp high, holding one row of image buttons that act on the
 * editor through the static EditView.editing and EditView.instance. Bold and italic restyle the
 * selection of the focused Text, or with no selection switch setBolding or setItalicing on that
 * Text and swap their own icon. The other handled buttons append new blocks to the editor. Each
 * button's action is picked by the int code passed to setStyle before any click.
 */
package com.solvator.followme.widget.microblog.longMicroBlog.poorEdit.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solvator.followme.R;

public class ToolBar extends HorizontalScrollView
{
	
	public ToolBar(Context context) 
	{
		super(context);
		initUI();
	}

	public ToolBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initUI();
	}
	
	private void initUI() 
	{
		float scale;
		 
		getContext().getResources();
		// The density is applied before rounding to px, so at density 1.5 the bar is 50*1.5 = 75 px
		// high.
		scale = Resources.getSystem().getDisplayMetrics().density;
		// Adding 0.5f rounds to the nearest pixel instead of truncating: at density 1.33, 66.5 +
		// 0.5 gives 67 px, not 66. The density comes from the system resources, not the view's
		// context.
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (50*scale + 0.5f)));
		addView(new ToolBarWidget(getContext()));
	}
	
	class StyleButton extends ImageView
	{
		/**
		 * Action code set through setStyle; it stays 0 until then, which matches no case, so a
		 * click does nothing.
		 */
		int style;
		/**
		 * On/off state for bold or italic when there is no selection; it lives on the button, so
		 * it is not reset when another Text gains focus.
		 */
		boolean toggled = false;
		
		public StyleButton(Context ctx)
		{
			super(ctx);
			setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));

			setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					if (EditView.editing == null || !(EditView.editing instanceof Text)) return; // 当前焦点不在 Text 上面
					Text editing = (Text) EditView.editing;
					
					switch (style)
					{
						case 64:
							if (editing.getSelection() != null)
							{
								// With a selection already styled 64, pressing applies 16, so
								// repeated presses flip the selection between 16 and 64; any other
								// style becomes 64.
								if (editing.getSelectionStyle() == 64)
									editing.applySelectionStyle(16);
								else 
									editing.applySelectionStyle(64);
							}
							else
							{
								if (!toggled)
								{
									editing.setBolding(true);
									setImageResource(R.mipmap.bold_filled);
									toggled = true;
								}
								else
								{
									editing.setBolding(false);
									setImageResource(R.mipmap.bold);
									toggled = false;
								}
							}
							break;
						case 65: 
							if (editing.getSelection() != null)
							{
								// Same flip as bold, here between 65 and 16.
								if (editing.getSelectionStyle() == 65)
									editing.applySelectionStyle(16);
								else 
									editing.applySelectionStyle(65);
							}
							else
							{
								if (!toggled)
								{
									editing.setItalicing(true);
									setImageResource(R.mipmap.italic_filled);
									toggled = true;
								}
								else
								{
									editing.setItalicing(false);
									setImageResource(R.mipmap.italic);
									toggled = false;
								}
							}
							break;
						case 68: 
							// Code 68 appends an Image block and then a new Text block after it.
							EditView.instance.append(new Image(getContext()));
							EditView.instance.append(new Text(getContext()));
							break;
						case 67: 
							EditView.instance.append(new Todo(getContext())); 
							break;
						case 72: 
							EditView.instance.append(new Item(getContext())); 
							break;
						case 70: 
							EditView.instance.append(new File(getContext())); 
							break;
					}
				}
			});
		}
		
		/**
		 * Returns this so a button can be created and given its code in one chained expression, as
		 * ToolBarWidget does.
		 */
		public final StyleButton setStyle(int style)
		{
			this.style = style; 
			return this;
		}
	}
	
	class ToolBarWidget extends LinearLayout
	{

		/**
		 * Buttons are added in display order, each given its action code and starting icon here.
		 */
		public ToolBarWidget(Context context)
		{
			super(context);
			
			StyleButton bBold = new StyleButton(getContext()).setStyle(64);
			bBold.setImageResource(R.mipmap.bold);
			addView(bBold);
			
			StyleButton bItalic = new StyleButton(getContext()).setStyle(65);
			bItalic.setImageResource(R.mipmap.italic);
			addView(bItalic);
			
			StyleButton bTodolist = new StyleButton(getContext()).setStyle(67);
			bTodolist.setImageResource(R.mipmap.todo_list);
			addView(bTodolist);
			
			StyleButton bItem = new StyleButton(getContext()).setStyle(72);
			bItem.setImageResource(R.mipmap.list);
			addView(bItem);
			
			StyleButton bImage = new StyleButton(getContext()).setStyle(68);
			bImage.setImageResource(R.mipmap.image_file);
			addView(bImage);
			
			StyleButton bVoice = new StyleButton(getContext()).setStyle(71);
			bVoice.setImageResource(R.mipmap.voice);
			addView(bVoice);
			
			StyleButton bFile = new StyleButton(getContext()).setStyle(70);
			bFile.setImageResource(R.mipmap.file);
			addView(bFile);
			
		}
		
	}
}
