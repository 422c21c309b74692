/*
 * Sets up order handling at startup. It registers the user-settings DB service with
 * ServiceExecuter, initializes an OrderControllerAccess and an OrderHandler, then creates and
 * registers analyzers for external orders, settings, user settings and LDAP. The enum has no
 * constants and only holds initAll.
 */
package application;

import XAI.XAIComponents.OrderController.Access.OrderControllerAccess;
import XAI.XAIComponents.OrderController.Access.OrderHandler;

import analyzer.AnalyzerExternalOrder;
import analyzer.AnalyzerLdap;
import analyzer.AnalyzerSettings;
import analyzer.AnalyzerUserSettings;

import application.pluginService.ServiceExecuter.ServiceExecuter;

import service.ServiceGenericDBUserSettings;

public enum XAIOrderMain
{
	;
	
	public static void initAll()
	{
		ServiceExecuter.getInstance().RegisterService(new ServiceGenericDBUserSettings());

		// A new instance is created on every call, so a second call to initAll would initialize a
		// second controller.
		OrderControllerAccess obj = new OrderControllerAccess(); //TODO: controllare che ci sia una singola esecuzione
		obj.init();

		OrderHandler orderHandler = new OrderHandler();
		orderHandler.init();

		AnalyzerExternalOrder analyzer;
		analyzer = new AnalyzerExternalOrder();
		// orderHandler was initialized above, so the external-order analyzer gets a handler that
		// is already set up; it is the only analyzer given one.
		analyzer.register(orderHandler);
		
		AnalyzerSettings analyzerSettings;
		analyzerSettings = new AnalyzerSettings();
		analyzerSettings.register();

		//UserSettings
		AnalyzerUserSettings analyzeruserSettings;
		analyzeruserSettings = new AnalyzerUserSettings();
		analyzeruserSettings.register();

		//Ldap
		AnalyzerLdap analyzerLdap;
		analyzerLdap = new AnalyzerLdap();
		analyzerLdap.register();
	}
}
