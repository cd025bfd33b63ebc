package unnamed;

import android.content.Context;

public class Sketch3Effect extends FilterGroup {
  FilterChain chain = new FilterChain();

  public Sketch3Effect(Context context, int displayRatio, int blendType) {
    EdgeGroupFilter groupEdgeFilter1;
    groupEdgeFilter1 = new EdgeGroupFilter();
    SmoothFilter smoothFilter = new SmoothFilter(1, 2f);
    FilterNode blendFilterSub = new SubBlendNode();
    TextureSourceFilter heirSource = new TextureSourceFilter(context, displayRatio, blendType);
    chain.addTarget(smoothFilter);
    smoothFilter.addTarget(blendFilterSub);
    groupEdgeFilter1.addTarget(blendFilterSub);
    blendFilterSub.addTarget(heirSource);
    // Smoothed colours go to slot 0 and edges to slot 1. The edge group reads the raw input
    // because it is an initial filter.
    blendFilterSub.registerFilterLocation(smoothFilter, 0);
    blendFilterSub.registerFilterLocation(groupEdgeFilter1, 1);//add edge
    heirSource.addTarget(this);

    registerInitialFilter(chain);
    registerInitialFilter(groupEdgeFilter1);
    registerFilter(smoothFilter);
    registerFilter(blendFilterSub);
    registerTerminalFilter(heirSource);
  }

  @Override
  public float getValue(String key) {
    // Only the colour chain is adjustable; the smoothing and edge strengths stay fixed.
    return chain.getValue(key);
  }

  @Override
  public void setValue(String key, float value) {
    chain.setValue(key, value);
  }
}
