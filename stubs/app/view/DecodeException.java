// Stand-in for the Phenotype flag context instance under a renamed package (outside code).
package app.view;

public class DecodeException {
}
