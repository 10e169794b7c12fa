/*
 * A predicate that decides whether permission p holds for a PK value.
 */
package de.quavatra.elect.jee.security;

public interface UseCasePermissionFilter<UseCasePerm extends Permission, PK> {
	boolean test(UseCasePerm p, PK pk);
}
