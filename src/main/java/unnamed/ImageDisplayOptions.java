package unnamed;

/** The theme grid's name for {@link DisplayImageOptions}; its builder is the same builder. */
public class ImageDisplayOptions extends DisplayImageOptions {

    public ImageDisplayOptions(com.nostra13.universalimageloader.core.DisplayImageOptions real) {
        super(real);
    }

    public static class OptionsBuilder extends DisplayImageOptions.DisplayImageOptionsBuilder {

        /**
         * The covariant return gives theme-grid callers ImageDisplayOptions, while the fields and
         * mapping stay the base builder's.
         */
        @Override
        public ImageDisplayOptions build() {
            return new ImageDisplayOptions(buildReal());
        }
    }
}
