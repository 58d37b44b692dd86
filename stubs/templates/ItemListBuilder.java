// Stand-in for the car app library's ItemList.Builder under another name (outside code).
package templates;

public class ItemListBuilder extends app.template.ListBuilder2 {
}
