// Stand-in for a Kotlin lambda wrapper of a Tasks success callback, renamed (outside code).
package lambdas;

public interface SuccessFunction {
    Object invoke(Object result);
}
