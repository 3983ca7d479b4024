/*
 * Four constants; the constructor does not store its string, so name() returns each constant's
 * identifier.
 */
package unnamed;

public enum TextOperation {
    matcher("matcher"),
    convert("convert"),
    startWith("startWith"),
    singleChoose("singleChoose");

    TextOperation(String name) {
    }
}
