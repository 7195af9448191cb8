// Stand-in for GalleryFinal's ThemeConfig: the picker's colours. This picker shows no screen, so
// the builder accepts them and keeps none.
package cn.finalteam.galleryfinal;

public class ThemeConfig {
    public static class Builder {
        public Builder setTitleBarTextColor(int c) { return this; }
        public Builder setTitleBarBgColor(int c) { return this; }
        public Builder setTitleBarIconColor(int c) { return this; }
        public Builder setCheckNornalColor(int c) { return this; }
        public Builder setCheckSelectedColor(int c) { return this; }
        public Builder setCropControlColor(int c) { return this; }
        public Builder setFabNornalColor(int c) { return this; }
        public Builder setFabPressedColor(int c) { return this; }
        public Builder setIconBack(int resId) { return this; }

        public ThemeConfig build() {
            return new ThemeConfig();
        }
    }
}
