package midelix;

import jobapi.JobHostBase;

/**
 * Contract for a job host with the given parameters type.
 */
public interface MideLixContract<MideLixParametersType> extends JobHostBase<MideLixParametersType> {
    // No additional methods.
}
