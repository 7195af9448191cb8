// Stand-in for GalleryFinal's CoreConfig: the picker's setup. The picker shows no screen, so the
// builder accepts it and keeps none.
package cn.finalteam.galleryfinal;

import android.content.Context;

public class CoreConfig {
    public static class Builder {
        public Builder(Context context, ImageLoader imageLoader, ThemeConfig theme) {
        }

        public Builder setFunctionConfig(FunctionConfig config) {
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig();
        }
    }
}
