package layout;

/**
 * A widget that holds others and gives them the span to lay out in.
 */
public class WidgetContainer extends Widget {
}
