// Stand-in for Knife (io.github.mthli.knife, not served by the registry): the rich-text editor of a
// long post, an EditText here. The link button turns link mode on and off: while it is on, the text
// typed is underlined as a link.
package io.github.mthli.knife;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.EditText;

public class KnifeText extends EditText {

    private boolean linkMode;
    private int insertStart = -1;

    public KnifeText(Context context) {
        this(context, null);
    }

    public KnifeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                insertStart = linkMode && after > count ? start + count : -1;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (insertStart >= 0 && insertStart < s.length()) {
                    s.setSpan(new UnderlineSpan(), insertStart, s.length(), Editable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                insertStart = -1;
            }
        });
    }

    public boolean isLinkMode() {
        return linkMode;
    }

    public void setLinkMode(boolean linkMode) {
        this.linkMode = linkMode;
    }
}
