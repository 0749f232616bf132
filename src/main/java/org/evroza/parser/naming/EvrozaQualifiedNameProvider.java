package org.evroza.parser.naming;

import com.google.inject.Inject;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.naming.IQualifiedNameConverter;
import org.eclipse.xtext.naming.IQualifiedNameProvider;
import org.eclipse.xtext.naming.QualifiedName;
import org.evroza.parser.evroza.EvrozaModule;
import org.evroza.parser.evroza.FunctionDef;
import org.evroza.parser.evroza.VarDef;

/**
 * Names modules, function definitions and variables, the only objects that Evroza text refers to
 * by name. Every other name feature of the language holds keyword text, so its owner has no name.
 */
public class EvrozaQualifiedNameProvider extends IQualifiedNameProvider.AbstractImpl {

	/**
	 * Decides how a name string is split into qualified-name segments.
	 */
	@Inject
	private IQualifiedNameConverter converter;

	@Override
	public QualifiedName getFullyQualifiedName(EObject obj) {
		// Objects of other types, and these types when their name is unset, keep null. They then
		// get no qualified name and cannot be referred to.
		String name = null;
		if (obj instanceof EvrozaModule)
			name = ((EvrozaModule) obj).getName();
		else if (obj instanceof FunctionDef)
			name = ((FunctionDef) obj).getName();
		else if (obj instanceof VarDef)
			name = ((VarDef) obj).getName();
		return name == null ? null : converter.toQualifiedName(name);
	}
}
