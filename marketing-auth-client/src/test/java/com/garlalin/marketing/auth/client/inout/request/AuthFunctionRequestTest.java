/*
 * Validates AuthFunctionRequest with the default bean validator and compares the set of failing
 * property paths.
 */
package com.garlalin.marketing.auth.client.inout.request;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.Validation;
import javax.validation.Validator;

import org.junit.jupiter.api.Test;

/**
 * Bean validation of the function authorization request, as a controller's @Valid runs it.
 */
class AuthFunctionRequestTest {

    private final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

    /**
     * Collects the property path of every violation into a set, so order and duplicates do not
     * matter.
     */
    private Set<String> invalid(AuthFunctionRequest request) {
        return validator.validate(request).stream().map(v -> v.getPropertyPath().toString()).collect(Collectors.toSet());
    }

    @Test
    void theAuthTypeMustBeGivenAndTheDataNotEmpty() {
        assertEquals(Set.of(), invalid(new AuthFunctionRequest("csp", AuthFunctionRequest.AuthFuncEnum.RS_URL, "/order/addOrder", null, null)));
        // A null auth type and an empty rsData each fail; systemId "csp" and the two trailing null
        // arguments raise no violation.
        assertEquals(Set.of("authFuncEnum", "rsData"), invalid(new AuthFunctionRequest("csp", null, "", null, null)));
    }
}
