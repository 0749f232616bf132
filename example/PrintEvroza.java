import com.google.inject.Injector;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.serializer.ISerializer;
import org.evroza.parser.EvrozaStandaloneSetup;

/**
 * Parses the Evroza file named on the command line and prints what the serializer writes for its
 * model.
 */
public class PrintEvroza {

	/**
	 * The path must be the first argument. Without one, this throws before any setup is used.
	 */
	public static void main(String[] args) {
		Injector injector = new EvrozaStandaloneSetup().createInjectorAndDoEMFRegistration();
		XtextResourceSet resourceSet = injector.getInstance(XtextResourceSet.class);
		Resource resource = resourceSet.getResource(URI.createFileURI(args[0]), true);
		// Any syntax or link error ends the run with status 1, before anything is serialized.
		if (!resource.getErrors().isEmpty()) {
			resource.getErrors().forEach(error -> System.err.println(error.getLine() + ": " + error.getMessage()));
			System.exit(1);
		}
		System.out.println(injector.getInstance(ISerializer.class).serialize(resource.getContents().get(0)));
	}
}
