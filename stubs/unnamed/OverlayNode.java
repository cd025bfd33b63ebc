package unnamed;

/**
 * Renderer stand-in for the library's OverlayNode node with input slots: no GL runs, the frame
 * passes on unchanged.
 */
public class OverlayNode extends FilterNode {
}
