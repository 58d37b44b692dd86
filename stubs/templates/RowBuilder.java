// Stand-in for the car app library's Row.Builder under another name (outside code).
package templates;

public class RowBuilder extends app.template.RowBuilder {
}
