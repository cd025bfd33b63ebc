package unnamed;

/**
 * Renderer stand-in for the library's SecondaryBlendNode node with input slots: no GL runs, the
 * frame passes on unchanged.
 */
public class SecondaryBlendNode extends FilterNode {
}
