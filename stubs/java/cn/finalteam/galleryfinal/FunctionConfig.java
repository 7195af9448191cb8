// Stand-in for GalleryFinal's FunctionConfig: the picker's options (edit, crop, preview...). This
// picker hands back the file as it is, so the builder accepts them and keeps none.
package cn.finalteam.galleryfinal;

public class FunctionConfig {
    public static class Builder {
        public Builder setEnableEdit(boolean b) { return this; }
        public Builder setEnableCrop(boolean b) { return this; }
        public Builder setEnableRotate(boolean b) { return this; }
        public Builder setEnableCamera(boolean b) { return this; }
        public Builder setEnablePreview(boolean b) { return this; }
        public Builder setCropSquare(boolean b) { return this; }
        public Builder setCropWidth(int w) { return this; }
        public Builder setCropHeight(int h) { return this; }

        public FunctionConfig build() {
            return new FunctionConfig();
        }
    }
}
