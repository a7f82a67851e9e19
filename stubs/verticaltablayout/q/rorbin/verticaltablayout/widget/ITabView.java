// Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout, not served by the registry): a tab of
// the vertical tab bar and the descriptions of its parts: the title (text, size, selected and
// normal colours and typeface styles), the icon and the badge.
package q.rorbin.verticaltablayout.widget;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * Keeps a tab title's text, size, colours and styles, copied once from a Builder into final
 * fields.
 */
public interface ITabView {

    class TabTitle {
        private final String content;
        private final int textSize;
        private final int colorSelected;
        private final int colorNormal;
        private final int styleSelected;
        private final int styleNormal;

        private TabTitle(Builder builder) {
            content = builder.content;
            textSize = builder.textSize;
            colorSelected = builder.colorSelected;
            colorNormal = builder.colorNormal;
            styleSelected = builder.styleSelected;
            styleNormal = builder.styleNormal;
        }

        public String getContent() {
            return content;
        }

        public int getTextSize() {
            return textSize;
        }

        public int getColorSelected() {
            return colorSelected;
        }

        public int getColorNormal() {
            return colorNormal;
        }

        public int getStyleSelected() {
            return styleSelected;
        }

        public int getStyleNormal() {
            return styleNormal;
        }

        public static class Builder {
            private String content = "";
            private int textSize = 16;
            private int colorSelected = 0xFFFF4081;
            private int colorNormal = Color.DKGRAY;
            private int styleSelected = Typeface.NORMAL;
            private int styleNormal = Typeface.NORMAL;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextSize(int sizeSp) {
                this.textSize = sizeSp;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                this.colorSelected = colorSelected;
                this.colorNormal = colorNormal;
                return this;
            }

            /** Typeface styles (Typeface.BOLD, NORMAL...) of the selected and the other tabs. */
            public Builder setTextStyle(int styleSelected, int styleNormal) {
                this.styleSelected = styleSelected;
                this.styleNormal = styleNormal;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }

    /**
     * TabIcon and TabBadge are empty in this stub, unlike the library's, which describe a tab's
     * icon drawables and its badge number, text and colours.
     */
    class TabIcon {
    }

    class TabBadge {
    }
}
