package uriparser;

/**
 * The five components of a URI reference (RFC 3986): scheme, authority,
 * path, query and fragment. A component that the text does not hold is null.
 *
 */
public class URI {
	/**
	 * The scheme, without its terminating ':'
	 */
	protected String _scheme;

	/**
	 * The authority, without its leading "//"
	 */
	protected String _authority;

	/**
	 * The path
	 */
	protected String _path;

	/**
	 * The query, without its leading '?'
	 */
	protected String _query;

	/**
	 * The fragment, without its leading '#'
	 */
	protected String _fragment;

	/**
	 * Get the scheme
	 * @return scheme, or null if none
	 */
	public String getScheme() {
		return _scheme;
	}

	/**
	 * Get the authority
	 * @return authority, or null if none
	 */
	public String getAuthority() {
		return _authority;
	}

	/**
	 * Get the path
	 * @return path, or null if none
	 */
	public String getPath() {
		return _path;
	}

	/**
	 * Get the query
	 * @return query, or null if none
	 */
	public String getQuery() {
		return _query;
	}

	/**
	 * Get the fragment
	 * @return fragment, or null if none
	 */
	public String getFragment() {
		return _fragment;
	}
}
