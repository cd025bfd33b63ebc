/*
 * Defines the "none" entry: a NoFilterEffect built without a context, with no adjustment bars.
 */
package unnamed;

import android.content.Context;

import top.cylenex.R;

public class NoneFilter extends FilterItem{

	public NoneFilter(){
		name = "none";
		filter = createFilter(null);
		iconRes = R.drawable.nofilter;
	}
	
	public Filter createFilter(Context context){
		filter = new NoFilterEffect();
		return filter;
	}
	
}
