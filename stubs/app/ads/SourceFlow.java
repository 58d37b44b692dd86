// Stand-in for a Kotlin flow the ads SDK collects, renamed (outside code).
package app.ads;

import app.flow.DataFlow;

public interface SourceFlow extends DataFlow {
}
