package unnamed;

import top.cylenex.R;

/**
 * RoundedShadowDrawable's resource ids, pointing at the app's R.
 */
final class CardViewR {

    static final class color {
        static final int cardview_shadow_start_color = R.color.cardview_shadow_start_color;
        static final int cardview_shadow_end_color = R.color.cardview_shadow_end_color;
    }

    static final class dimen {
        static final int cardview_compat_inset_shadow = R.dimen.cardview_compat_inset_shadow;
    }
}
