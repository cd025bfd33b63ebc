/*
 * Feeds the group input to both a tone pass and a gamma 1.4 pass, and combines them at slots 0 and
 * 1. The isToneOn flag chooses between a SubBlendNode and a SecondaryBlendNode, and the choice is
 * fixed at construction. No adjustable settings are exposed.
 */
package unnamed;

public class SwitchableToneFilter extends FilterGroup {
    public SwitchableToneFilter(boolean isToneOn) {
        ToneFilter toneFilter = new ToneFilter();
        GammaFilter gammaFilter = new GammaFilter(1.4f);
        FilterNode filterNode;
        if (isToneOn) {
            filterNode = new SubBlendNode();
        } else {
            filterNode = new SecondaryBlendNode();
        }
        toneFilter.addTarget(filterNode);
        gammaFilter.addTarget(filterNode);
        filterNode.addTarget(this);
        filterNode.registerFilterLocation(toneFilter,0);
        filterNode.registerFilterLocation(gammaFilter,1);
        registerInitialFilter(toneFilter);
        registerInitialFilter(gammaFilter);
        registerTerminalFilter(filterNode);
    }
}
