package unnamed;

/**
 * Renderer stand-in for the library's MaskNode node with input slots: no GL runs, the frame passes
 * on unchanged.
 */
public class MaskNode extends FilterNode {
}
