/*
 * Tracks left and right insets that can be set either absolutely or as start/end values resolved
 * by text direction. Integer.MIN_VALUE marks an unset side: setDefault leaves that side as it is,
 * and setRelative keeps the current left/right for it. setRtl re-resolves the start/end values for
 * the new direction and falls back to the defaults for unset sides.
 */
package unnamed;

public class EdgeInsets {
    private boolean hasRelative;
    private int left;
    private int right;
    private int defaultLeft;
    private int defaultRight;
    private int end;
    private int start;
    private boolean rtl;

    public EdgeInsets() {
        this.left = 0;
        this.right = 0;
        // MIN_VALUE here means no start or end has been given yet.
        this.start = Integer.MIN_VALUE;
        this.end = Integer.MIN_VALUE;
        this.defaultLeft = 0;
        this.defaultRight = 0;
        this.rtl = false;
        this.hasRelative = false;
    }

    public int getLeft() {
        return this.left;
    }

    public int getRight() {
        return this.right;
    }

    public void setRtl(boolean rtl) {
        // An unchanged direction returns early, so left and right keep any values set since.
        if (rtl == this.rtl) {
            return;
        }
        this.rtl = rtl;
        if (this.hasRelative) {
            if (rtl) {
                // In RTL, end maps to left and start to right; for example, start 10 and end 20
                // give left 20 and right 10.
                this.left = this.end != Integer.MIN_VALUE ? this.end : this.defaultLeft;
                this.right = this.start != Integer.MIN_VALUE ? this.start : this.defaultRight;
                return;
            }
            this.left = this.start != Integer.MIN_VALUE ? this.start : this.defaultLeft;
            this.right = this.end != Integer.MIN_VALUE ? this.end : this.defaultRight;
            return;
        }
        this.left = this.defaultLeft;
        this.right = this.defaultRight;
    }

    public void setDefault(int left, int right) {
        // Setting defaults leaves relative mode, so a later setRtl resolves from the defaults
        // alone.
        this.hasRelative = false;
        if (left != Integer.MIN_VALUE) {
            this.defaultLeft = left;
            this.left = left;
        }
        if (right != Integer.MIN_VALUE) {
            this.defaultRight = right;
            this.right = right;
        }
    }

    public void setRelative(int start, int end) {
        this.start = start;
        this.end = end;
        this.hasRelative = true;
        if (rtl) {
            if (end != Integer.MIN_VALUE) {
                this.left = end;
            }
            if (start != Integer.MIN_VALUE) {
                this.right = start;
                return;
            }
            return;
        }
        if (start != Integer.MIN_VALUE) {
            this.left = start;
        }
        if (end != Integer.MIN_VALUE) {
            this.right = end;
        }
    }

    public int getStart() {
        // In RTL the start edge is the right inset, and the end edge is the left.
        return rtl ? this.right : this.left;
    }

    public int getEnd() {
        return this.rtl ? this.left : this.right;
    }
}
