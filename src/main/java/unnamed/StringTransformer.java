/*
 * Single-method contract mapping one string to another.
 */
package unnamed;

public interface StringTransformer {
    String transform(String str);
}
