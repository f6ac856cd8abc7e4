package com.sun.star.rdf;

import com.sun.star.container.ElementExistException;
import com.sun.star.container.NoSuchElementException;
import com.sun.star.container.XEnumeration;
import com.sun.star.datatransfer.UnsupportedFlavorException;
import com.sun.star.io.IOException;
import com.sun.star.io.XInputStream;
import com.sun.star.io.XOutputStream;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

/**
 * This interface gives access to a Repository and allows for querying of
 * metadata.
 *
 * @see XURI
 * @see XBlankNode
 * @see XQuerySelectResult
 */
public interface XRepository extends XInterface
{
    /**
     * create a new blank node.
     */
    public XBlankNode createBlankNode();

    /**
     * import a graph from an input stream into the Repository.
     * @param format
     *  the format of the input stream contents
     * @param inStrm
     *  the input stream
     * @param i_GraphName
     *  the name of the graph to import into
     * @param i_BaseURI
     *  the base URI
     * @return
     *  a graph into which the statements were imported
     */
    public XNamedGraph importGraph(
          short format,
          XInputStream inStrm,
          XURI i_GraphName,
          XURI i_BaseURI)
                throws com.sun.star.lang.IllegalArgumentException,
                UnsupportedFlavorException,
                ElementExistException,
                ParseException,
                RepositoryException,
                IOException;

    /**
     * export a Repository graph to an output stream.
     * @param format
     *  the format of the output stream
     * @param i_OutStrm
     *  an output stream to write the graph into
     * @param graphName
     *  the name of the graph to export
     * @param i_BaseURI
     *  the base URI
     */
    public void exportGraph(
        short format,
        XOutputStream i_OutStrm,
        XURI graphName,
        XURI i_BaseURI)
            throws com.sun.star.lang.IllegalArgumentException,
                UnsupportedFlavorException,
                NoSuchElementException,
                RepositoryException,
                IOException;

    /**
     * get names of all graphs from the Repository.
     */
    public XURI[] getGraphNames()
        throws RepositoryException;

    /**
     * Returns a repository graph.
     * @param graphName
     *  the name of the graph
     * @return
     *  the graph
     */
    public XNamedGraph getGraph(XURI graphName)
            throws com.sun.star.lang.IllegalArgumentException,
                RepositoryException;

    /**
     * Creates a repository graph.
     * @param graphName
     * the name of the graph
     * @return
     * the newly created graph
     */
    public XNamedGraph createGraph(XURI graphName)
            throws com.sun.star.lang.IllegalArgumentException,
                ElementExistException,
                RepositoryException;

    /**
     * Removes a repository graph.
     * @param graphName
     * the name of the graph
     */
    public void destroyGraph(XURI graphName)
            throws com.sun.star.lang.IllegalArgumentException,
                NoSuchElementException,
                RepositoryException;

    /**
     * Retrieves statements (filtered by subject, predicate or object).
     * @param subject
     *  the subject that all statements must have
     * @param predicate
     *  the predicate that all statements must have
     * @param object
     *  the object that all statements must have
     * @return
     *  an enumeration of all statements that satisfy the filter conditions
     */
    public XEnumeration getStatements(
        com.sun.star.rdf.XResource subject,
        XURI predicate,
        com.sun.star.rdf.XNode object) throws RepositoryException;

    /**
     * run a SELECT query.
     */
    public XQuerySelectResult querySelect(String i_Query)
        throws QueryException,
                RepositoryException;

    /**
     * run a CONSTRUCT query.
     */
    public XEnumeration queryConstruct(String i_Query)
            throws QueryException,
                RepositoryException;

    /**
     * run an ASK query.
     */
    public boolean queryAsk(String i_Query)
            throws QueryException,
                RepositoryException;

    /**
     * There is one entry per declared method, in declaration order, and each index equals that
     * position, from createBlankNode at 0 to queryAsk at 10. Adding or reordering a method in the
     * interface means renumbering every later entry, or the indices stop matching the
     * declarations. Methods inherited from XInterface are not listed, so numbering starts at 0
     * with this interface's first method. Every entry has flags 0.
     */
    static final TypeInfo[] UNOTYPEINFO =
    {
        new MethodTypeInfo("createBlankNode", 0, 0),
        new MethodTypeInfo("importGraph", 1, 0),
        new MethodTypeInfo("exportGraph", 2, 0),
        new MethodTypeInfo("getGraphNames", 3, 0),
        new MethodTypeInfo("getGraph", 4, 0),
        new MethodTypeInfo("createGraph", 5, 0),
        new MethodTypeInfo("destroyGraph", 6, 0),
        new MethodTypeInfo("getStatements", 7, 0),
        new MethodTypeInfo("querySelect", 8, 0),
        new MethodTypeInfo("queryConstruct", 9, 0),
        new MethodTypeInfo("queryAsk", 10, 0),
    };

}
