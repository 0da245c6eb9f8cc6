// Stand-in for the generator platform's model converter framework: the options that the host hands to a converter.
package org.jenerateit.modelconverter;

public interface ModelConverterOptions {
}
