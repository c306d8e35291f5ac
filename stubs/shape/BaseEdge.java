// Stand-in for Material's EdgeTreatment (obfuscated name shape.BaseEdge), written from its callers.
package shape;

/** The shape of one edge; the base draws a straight line and holds nothing. */
public class BaseEdge {
}
