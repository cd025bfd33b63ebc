package unnamed;

/**
 * Renderer stand-in: a type VideoActivity names.
 */
public class FilterItem2 extends Filter2 {
}
