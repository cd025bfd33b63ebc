package unnamed;

import android.content.Context;

public class SketchGroup extends FilterGroup {
  FilterChain chain;

  public SketchGroup(Context context, int ratio,int id) {
    chain = new FilterChain();
    EdgeFilter edgeFilter = new EdgeFilter(0.2f);
    FilterNode blendFilterSub = new SubBlendNode();
    chain.addTarget(blendFilterSub);
    edgeFilter.addTarget(blendFilterSub);
    // The colour-adjusted image goes to slot 0 and the edges to slot 1 of the subtracting blend.
    // Both receive the group input as initial filters.
    blendFilterSub.registerFilterLocation(chain, 0);
    blendFilterSub.registerFilterLocation(edgeFilter, 1);
    // id is passed to HalftoneFilter as its scaling.
    HalftoneFilter halftoneFilter = new HalftoneFilter(context, ratio,id);
    blendFilterSub.addTarget(halftoneFilter);
    halftoneFilter.addTarget(this);
    registerInitialFilter(chain);
    registerInitialFilter(edgeFilter);
    registerFilter(blendFilterSub);
    registerTerminalFilter(halftoneFilter);
  }

  @Override
  public float getValue(String key) {
    return chain.getValue(key);
  }

  @Override
  public void setValue(String key, float value) {
    chain.setValue(key, value);
  }
}
