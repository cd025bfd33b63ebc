package unnamed;

/**
 * Renderer stand-in for the library's SharpenNode node with input slots: no GL runs, the frame
 * passes on unchanged.
 */
public class SharpenNode extends FilterNode {
}
