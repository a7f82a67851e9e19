package com.solvator.followme.httpprotocol.requestParameterFactory;

/**
 * Package-private and empty, with no fields or methods.
 */
class FollowerRequestFactory$1 {}
