/*
 * Serves as the base for models fitted by simplex minimization. Subclasses register parameters
 * (each with optional single-parameter bounds) and multi-parameter linear constraints, and they
 * supply the observed data and an evaluate method. estimate turns the registered bounds and
 * constraints into minimizer constraints, starts from the current parameter values, and writes the
 * solution back into the parameters. It then builds the results and summary objects, which remain
 * null until a run completes. Residuals and current values are always computed from whatever
 * parameter values are stored at the time of the call.
 */
package drarivan;

import java.util.ArrayList;
import java.util.List;

public abstract class ParametricModel {
   /**
    * The order of this list sets each parameter's index in the value arrays that are passed to
    * evaluate and to the minimizer.
    */
   private List parameters = new ArrayList();
   /**
    * Each entry becomes one addLinearConstraint call during estimate.
    */
   private List derivatives = new ArrayList();
   private EstimationOptions results;
   private Summary summary;

   /**
    * Добавляет параметр в список.
    */
   protected final void addParameter(Parameter2 param, Bound... deriv) {
      // The check trims only the stored name and ignores case, so an existing " Alpha" blocks a
      // new "alpha".
      if (indexOfParameter(param.getName()) != -1) {
         throw new IllegalArgumentException("Duplicate parameter name: " + param.getName());
      }
      // Bounds are attached only after the name check passes, so a rejected parameter is left
      // unchanged.
      param.addTerms(deriv);
      parameters.add(param);
   } // Добавляет производную в список.

   protected final void addDerivative(Derivative der) {
      derivatives.add(der);
   } // возвращает позицию параметра в списке.

   /**
    * Runs a linear search and returns the index of the first match, or -1 if there is none.
    */
   public final int indexOfParameter(String name) {
      for (int i = 0; i < parameters.size(); i++) {
         String n = ((Parameter2) parameters.get(i)).getName().trim();
         if (n.equalsIgnoreCase(name)) {
            return i;
         }
      }
      return -1;
   }

   /**
    * Записывает значения параметров из массива.
    */
   private void setParameterValues(double[] values) {
      // The array must match the parameter list one-to-one, in list order.
      if (values.length != parameters.size()) {
         throw new IllegalArgumentException("Parameters array length missmath.");
      }
      for (int i = 0; i < values.length; i++) {
         ((Parameter2) parameters.get(i)).setValue(values[i]);
      }
   }

   /**
    * @return the parameter values
    */
   public final double[] getParameterValues() {
      double[] params = new double[parameters.size()];
      for (int i = 0; i < params.length; i++) {
         params[i] = ((Parameter2) parameters.get(i)).getValue();
      }
      return params;
   }

   private String[] getParameterNames() {
      String[] names = new String[parameters.size()];
      for (int i = 0; i < names.length; i++) {
         names[i] = ((Parameter2) parameters.get(i)).getName();
      }
      return names;
   } // удаляет параметры и производные

   /**
    * Clears both lists but keeps the results and summary from any earlier estimate.
    */
   protected final void clearModel() {
      parameters.clear();
      derivatives.clear();
   }

   /**
    * Оценка помощью итерационного метода наименьших квадратов и метода максимального
    * правдоподобия.
    */
   protected final void estimate(EstimationMethod method, ErrorDistribution distribution, ConvergenceSettings cs) {
      // A new minimizer is created on each call, so constraints from an earlier call are not
      // carried over.
      SimplexMinimizer minimizer = new SimplexMinimizer(this, method); // параметры и производные

      // The starting point is each parameter's current value, so values set before the call serve
      // as the initial guess.
      double[] params = new double[parameters.size()];// массив параметров
      for (int i = 0; i < params.length; i++) {  //для заполнения массива
         Parameter2 param = (Parameter2) parameters.get(i); // выбор параметра
         params[i] = param.getValue(); // значение параметра
         for (Bound deriv : (List<Bound>) param.getTerms()) {   // его производная
            // Each per-parameter bound becomes a single-variable constraint keyed by that
            // parameter's list index.
            minimizer.addConstraint(i, deriv.getDirection(), deriv.getValue());
         }
      } // перебираем все производные параметра.

      for (Derivative derivative : (List<Derivative>) derivatives) {    // получаем все производные
         Bound term = derivative.getTerm();
         int[] parameterIndexes = new int[derivative.size()];
         double[] parameterValues = new double[derivative.size()];

         for (int i = 0; i < parameterIndexes.length; i++) {
            Parameter2 param = derivative.getEntryParameter(i); // выбираем параметр из производной
            // Parameter2 does not override equals, so the entry must hold the very object passed
            // to addParameter; a copy with the same name gives -1 and triggers the exception
            // below.
            parameterIndexes[i] = parameters.indexOf(param); // позиция параметра в списке параметров
            if (parameterIndexes[i] < 0) {
               throw new IllegalArgumentException("Parameter " + param.getName() + " is not found.");
            }
            parameterValues[i] = derivative.getEntryValue(i);
         }

         // The indexes and coefficients are passed as parallel arrays of equal length.
         minimizer.addLinearConstraint(parameterIndexes, parameterValues, term.getDirection(), term.getValue());
      }

      // Вызываем симплекс-метод, чтобы минимизировать ошибку.
      minimizer.minimize(distribution, params, cs.getTolerance(), (int) cs.getMaxIterations());
      // записываем новые значения параметров в результат
      setParameterValues(minimizer.getSolution());
      // определяем значение целевой функции.
      double funcValue = 0.0;
      // Negating the minimized value gives the log-likelihood that Summary expects for ML.
      if (EstimationMethod.ML == method) {
         funcValue = -minimizer.getFunctionValue();
      }
      // For LS, the minimized value is passed through unchanged as the residual sum of squares.
      if (EstimationMethod.LS == method) {
         funcValue = minimizer.getFunctionValue();
      }

      // Both result objects are built after setParameterValues, so they report the fitted values.
      results = new EstimationOptions(method, minimizer);
      summary = new Summary(method, getObserved(), getParameterNames(), getParameterValues(), funcValue);
   } // результат вычислений коэфициентов

   public final EstimationOptions getResults() {
      return results;
   }

   public final Summary getSummary() {
      return summary;
   }

   public abstract double[] getObserved();

   /**
    * Evaluates the model at the stored parameter values, which are the fitted ones after estimate.
    */
   public final double[] getCurrentValues() {
      return evaluate(getParameterValues());
   }

   /**
    * Получает остатки (ошибки).
    */
   public double[] getResiduals() {
      // Residual i is the observed value minus the fitted value; the loop requires evaluate to
      // return at least as many values as getObserved.
      double[] yobs = getObserved();

      double[] yres = new double[yobs.length];
      double[] yval = getCurrentValues();

      for (int i = 0; i < yres.length; i++) {
         yres[i] = yobs[i] - yval[i];
      }

      return yres;
   } // определяет линию регрессии

   /**
    * Subclasses map a parameter array, in list order, to one predicted value per observation.
    */
   public abstract double[] evaluate(double[] params);
}
